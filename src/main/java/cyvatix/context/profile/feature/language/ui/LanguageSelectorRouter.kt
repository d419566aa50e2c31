/*
 * Navigation out of the language selector, which offers only a back step.
 */
package cyvatix.context.profile.feature.language.ui

interface LanguageSelectorRouter {
    fun back()
}
