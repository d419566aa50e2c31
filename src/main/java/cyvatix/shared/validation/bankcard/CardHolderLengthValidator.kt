package cyvatix.shared.validation.bankcard

/**
 * Card holder must be a string of first name and last name,
 * separated by a single space, each at least two characters long.
 */
object CardHolderLengthValidator {
    /**
     * Splitting on a single space means double or leading spaces yield empty parts and fail; "Jo
     * Li" passes, "Jo  Li" does not.
     */
    operator fun invoke(cardHolder: String): Boolean {
        return cardHolder
            .split(' ')
            .let { mandatoryParts ->
                mandatoryParts.size == 2 &&
                    mandatoryParts.all { part ->
                        part.length >= 2
                    }
            }
    }
}
