package dk.lorredor.recipecore.models
