package dji.sampleV5.aircraft.databinding

import android.view.LayoutInflater
import dji.sampleV5.aircraft.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The server dialog inflates through its binding, and its outer group switches between the three servers. */
@RunWith(RobolectricTestRunner::class)
class DialogChangeServerBindingTest {
    @Test
    fun outerGroupSwitchesBetweenServers() {
        val binding = DialogChangeServerBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))

        binding.radioGroupServer.check(R.id.radio_button_localhost)
        binding.radioGroupServer.check(R.id.radio_button_centinus)

        assertTrue(binding.radioButtonCentinus.isChecked)
        assertFalse(binding.radioButtonLocalhost.isChecked)
        // The inner environment choice is a separate group, so it keeps its own selection.
        binding.radioGroupEnvCentinus.check(R.id.radio_button_prod_ce)
        assertTrue(binding.radioButtonCentinus.isChecked)
    }
}
