/*
 * Checks the holder-name rule: only two words of at least two letters each, split by a single
 * space, pass. An empty name, a single word, a one-letter word and a double space all fail.
 */
package cyvatix.shared.validation.bankcard

import org.junit.Assert.assertEquals
import org.junit.Test

class CardHolderLengthValidatorTest {

    @Test
    fun `a holder is two single-spaced words of two letters or more`() {
        val results = listOf("Jo Li", "", "John", "J Li", "Jo  Li").map { CardHolderLengthValidator(it) }
        assertEquals(listOf(true, false, false, false, false), results)
    }
}
