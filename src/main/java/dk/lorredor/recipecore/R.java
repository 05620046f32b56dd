package dk.lorredor.recipecore;

public final class R {
}
