package dk.lorredor.usercore.models

import kotlinx.datetime.Instant

/**
 * UI elements shown a limited number of times; the name is the stored state's id.
 */
enum class UserControllableStateId {
    DISCOVER_ONBOARDING_CARD;

    // Past this instant a state still under its target is counted up once per start; null never expires.
    fun expiresAt(): Instant? = null

    fun targetCount(): Int = 1

    companion object {
        fun all(): List<UserControllableStateId> = entries
    }
}
