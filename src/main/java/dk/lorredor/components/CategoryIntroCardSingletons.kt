package dk.lorredor.components

import androidx.compose.runtime.Composable
import dk.lorredor.components.theme.ArlaTheme

object CategoryIntroCardSingletons {
    val pancakesIntroLambda = @Composable {
        CategoryIntroCard(
            image = R.drawable.category_intro_image,
            tint = ArlaTheme.colors.surface,
            style = "Pannkakor"
        )
    }
    /**
     * Same image and tint as the pancakes card; only this one sets verticalContent, while pancakes
     * keeps the default layout.
     */
    val birthdayIntroLambda = @Composable {
        CategoryIntroCard(
            image = R.drawable.category_intro_image,
            tint = ArlaTheme.colors.surface,
            style = "födelsedagstårtor",
            verticalContent = true
        )
    }
}
