/*
 * Checks per-sign storage: observers see each later set, late observers get the current value, and
 * recycle completes observers and removes only that sign.
 */
package cyvatix.flights.search.shared.searchdatasource

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LocalSearchSignedDataSourceTest {

    @Test
    fun `values are kept per sign, observed from before the first set, and dropped on recycle`() {
        val store = LocalSearchSignedDataSource<Int>()
        val early = store.observe("a").test()
        store.set("a", 1)
        store.set("b", 2)
        store.set("a", 3)
        val late = store.observe("a").test()

        // The early observer got nothing before the first set, then 1 and 3; the set for "b" does
        // not reach it.
        early.assertValues(1, 3)
        late.assertValues(3)
        assertEquals(2, store.get("b"))
        store.recycle("a")
        early.assertComplete()
        assertNull(store.getOrNull("a"))
        assertEquals(2, store.get("b"))
    }
}
