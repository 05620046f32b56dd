package dk.lorredor.components.theme

/**
 * Colors are raw Long values, not Color, which is the form ColorGroup.colorAt returns.
 */
interface BrandColors {
    /**
     * Tones A through W come in pairs, a 0 variant and a plain one, while X, Y and Z have only the
     * plain one.
     */
    val toneA0: Long
    val toneA: Long
    val toneB0: Long
    val toneB: Long
    val toneC0: Long
    val toneC: Long
    val toneD0: Long
    val toneD: Long
    val toneE0: Long
    val toneE: Long
    val toneF0: Long
    val toneF: Long
    val toneG0: Long
    val toneG: Long
    val toneH0: Long
    val toneH: Long
    val toneI0: Long
    val toneI: Long
    val toneJ0: Long
    val toneJ: Long
    val toneK0: Long
    val toneK: Long
    val toneL0: Long
    val toneL: Long
    val toneM0: Long
    val toneM: Long
    val toneN0: Long
    val toneN: Long
    val toneO0: Long
    val toneO: Long
    val toneP0: Long
    val toneP: Long
    val toneQ0: Long
    val toneQ: Long
    val toneR0: Long
    val toneR: Long
    val toneS0: Long
    val toneS: Long
    val toneT0: Long
    val toneT: Long
    val toneU0: Long
    val toneU: Long
    val toneV0: Long
    val toneV: Long
    val toneW0: Long
    val toneW: Long
    val toneX: Long
    val toneY: Long
    val toneZ: Long

    /**
     * There are twenty-six slots, A to Z, kept separate from the tones.
     */
    val colorSlotA: Long
    val colorSlotB: Long
    val colorSlotC: Long
    val colorSlotD: Long
    val colorSlotE: Long
    val colorSlotF: Long
    val colorSlotG: Long
    val colorSlotH: Long
    val colorSlotI: Long
    val colorSlotJ: Long
    val colorSlotK: Long
    val colorSlotL: Long
    val colorSlotM: Long
    val colorSlotN: Long
    val colorSlotO: Long
    val colorSlotP: Long
    val colorSlotQ: Long
    val colorSlotR: Long
    val colorSlotS: Long
    val colorSlotT: Long
    val colorSlotU: Long
    val colorSlotV: Long
    val colorSlotW: Long
    val colorSlotX: Long
    val colorSlotY: Long
    val colorSlotZ: Long
}
