/*
 * Checks three small helpers under Robolectric: a one-element immutable list and set built over a
 * shared key/value array, twelve handler classes that throw when asked to encode, and a dispatcher
 * that logs a scan event before passing it to its listeners. The dispatcher test reads
 * Robolectric's captured log from inside each listener, so the recorded text proves the logging
 * happened first.
 */
package app.reflect

import android.util.Log
import events.ScanEvent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CollectionAndEventHelpersTest {
    @Test
    fun singletonListAndSetContracts() {
        val keysAndValues = arrayOf<Any>("key", "value")
        // The first argument picks the array slot: 1 gives "value" here, while the 0 used for the
        // set's list below gives "key".
        val list = SingletonImmutableList(1, keysAndValues)
        assertEquals("value", list[0])
        assertEquals(1, list.size)
        assertThrows(IndexOutOfBoundsException::class.java) { list[1] }
        assertThrows(IndexOutOfBoundsException::class.java) { list[-1] }
        assertEquals(listOf("value"), list.toList())
        assertThrows(UnsupportedOperationException::class.java) { list.add("more") }

        // The set is made of a one-entry map and a list over slot 0, so contains answers for the
        // key and not for the value.
        val set = SingletonImmutableSet(CompactImmutableMap(keysAndValues, 1), SingletonImmutableList(0, keysAndValues))
        assertTrue(set.contains("key"))
        assertFalse(set.contains("value"))
        assertEquals(1, set.size)
        assertEquals(listOf("key"), set.iterator().asSequence().toList())
        assertArrayEquals(arrayOf<Any>("key"), set.toArray())
    }

    @Test
    fun throwingEncodersLoadAndNameTheType() {
        // Class.forName loads and initializes each class and throws ClassNotFoundException if any
        // of the twelve is absent.
        for (n in 1..12) Class.forName("app.reflect.ThrowingMessageHandler$n")
        val thrown = assertThrows(RuntimeException::class.java) { ThrowingMessageHandler7.INSTANCE.encode(3.5, Any()) }
        // The message ends with the class name of the value passed, here the boxed
        // java.lang.Double of 3.5.
        assertTrue(thrown.message!!.endsWith("java.lang.Double"))
    }

    @Test
    fun dispatcherLogsFirstThenCallsEachHandlerInOrder() {
        val calls = mutableListOf<String>()
        val dispatcher = ScanEventDispatcher(RuntimeEnvironment.getApplication(), MLKitLoggingOptions())
        for (name in listOf("first", "second")) {
            dispatcher.handlers.add(ScanEventListener {
                // The log is read while each handler runs, so both entries must already show the
                // logged event.
                val logged = ShadowLog.getLogsForTag("play-services-mlkit-document-scanner").map { it.msg }
                calls += "$name after $logged"
            })
        }
        dispatcher.onScanResult(ScanEvent("scan started"))
        assertEquals(listOf("first after [scan event: scan started]", "second after [scan event: scan started]"), calls)
        // single() fails unless exactly one entry was logged for the whole dispatch, at INFO.
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("play-services-mlkit-document-scanner").single().type)
    }
}
