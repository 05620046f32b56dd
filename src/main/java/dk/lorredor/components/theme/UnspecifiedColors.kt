package dk.lorredor.components.theme

// Every colour role left unspecified, so components fall back to their content colour.
data object UnspecifiedColors : BrandColors
