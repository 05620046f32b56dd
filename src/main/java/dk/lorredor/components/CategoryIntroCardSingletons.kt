package dk.lorredor.components

import androidx.compose.runtime.Composable
import dk.lorredor.components.theme.ArlaTheme

object CategoryIntroCardSingletons {
    val pancakesIntroLambda = @Composable {
        CategoryIntroCard(
            icon = R.drawable.category_intro_image,
            color = ArlaTheme.colors.surface,
            title = "Pannkakor"
        )
    }
    /**
     * Same image and tint as the pancakes card; only this one sets emphasized, while pancakes
     * keeps the default layout.
     */
    val birthdayIntroLambda = @Composable {
        CategoryIntroCard(
            icon = R.drawable.category_intro_image,
            color = ArlaTheme.colors.surface,
            title = "födelsedagstårtor",
            emphasized = true
        )
    }
}
