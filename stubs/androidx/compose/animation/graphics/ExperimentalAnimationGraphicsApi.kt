// Stand-in for androidx.compose.animation:animation-graphics, used because no release of it that runs on Compose 1.7.6 is served (1.8.0 calls Compose 1.8 runtime members).
package androidx.compose.animation.graphics

@RequiresOptIn
annotation class ExperimentalAnimationGraphicsApi
