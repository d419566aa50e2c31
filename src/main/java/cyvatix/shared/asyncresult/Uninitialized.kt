/*
 * Not started and holding no value, so invoke returns null.
 */
package cyvatix.shared.asyncresult

object Uninitialized : AsyncResult<Nothing>(value = null)
