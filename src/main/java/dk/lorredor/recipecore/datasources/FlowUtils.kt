package dk.lorredor.recipecore.datasources
