package dk.lorredor.recipecore.models

// The ContentHub instances the recipe sync reads; the server address and key are settings (system properties), this machine by default.
enum class ContentHubInstance(val instanceName: String, val language: String) {
    ArlaSE("ArlaSE", "sv");

    val url: String get() = System.getProperty("contenthub.url", "http://localhost:8765/graphql")
    val subscriptionKey: String get() = System.getProperty("contenthub.subscriptionKey", "local")
}
