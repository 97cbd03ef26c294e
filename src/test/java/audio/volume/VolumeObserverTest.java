/*
 * Runs VolumeObserver under Robolectric with a main-looper handler, a lambda that divides the
 * current music volume by the max, and a list that collects every value reported. It checks the
 * value reported at start, a reported change, that an unrelated setting reports nothing, and that
 * nothing arrives after stopping.
 */
package audio.volume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeObserverTest {

	final Context context = RuntimeEnvironment.getApplication();
	final AudioManager audio = context.getSystemService(AudioManager.class);
	final ContentResolver resolver = context.getContentResolver();

	/**
	 * The stream sets the value, the settings write notifies content observers, and idling the
	 * main looper delivers the callback.
	 */
	void setMusicVolume(int index) {
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
		Settings.System.putInt(resolver, "volume_music_speaker", index);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void reportsTheMusicVolumeAndEachChangeUntilStopped() {
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		List<Float> heard = new ArrayList<>();
		VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()), context,
				(current, max) -> current / (float) max, heard::add);
		observer.startObserving();
		setMusicVolume(9);
		// A brightness change leaves the music volume as it was, so it must not add a value.
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 40);
		shadowOf(Looper.getMainLooper()).idle();
		observer.stopObserving();
		setMusicVolume(3);
		// With a max music index of 15, the start reports 5/15 and the change reports 9/15; the
		// change to 3 comes after stopObserving and is not heard.
		assertEquals(List.of(5 / 15f, 9 / 15f), heard);
		// getNormalizedVolume still returns the current 3/15 after observing has stopped.
		assertEquals(3 / 15f, observer.getNormalizedVolume(), 0f);
	}
}
