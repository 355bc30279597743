package documentscanner.activities

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsWithoutException() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
