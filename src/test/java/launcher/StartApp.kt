package launcher

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the app against the server stand-in, signs in, prints
 * what the main screen shows and saves a screenshot of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        AppLauncher().use { app ->
            app.start()
            app.signIn()
            app.shownTexts().forEach { println("main screen: $it") }
            app.screenshot(File("target/main-screen.png"))
            println("screenshot: target/main-screen.png")
        }
    }
}
