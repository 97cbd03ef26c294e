/*
 * Reports the music stream volume, mapped through a VolumeCurve, to a VolumeListener.
 * startObserving records the current value, notifies once, then registers for changes under
 * Settings.System, including descendant URIs. onChange recomputes the value and notifies only when
 * it differs from lastVolume. stopObserving unregisters the observer.
 */
package audio.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

	public final Context context;
	public final AudioManager audioManager;
	public final VolumeCurve volumeCurve;
	public final VolumeListener listener;

	/**
	 * The last mapped volume sent to the listener; it is assigned only in startObserving and
	 * onChange.
	 */
	public float lastVolume;

	public VolumeObserver(Handler handler, Context context, VolumeCurve volumeCurve, VolumeListener listener) {
		super(handler);
		this.context = context;
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// set up class resources
		this.volumeCurve = volumeCurve;
		this.listener = listener;
	}

	public final float getNormalizedVolume() {
		int currentGameVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxGameVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return volumeCurve.apply(currentGameVolume, maxGameVolume);
	}

	public final boolean isVolumeChanged(float currentVolume) {
		return currentVolume != lastVolume;
	}

	public final void notifyListener() {
		listener.onVolumeChanged(lastVolume);
	}

	public void startObserving() {
		// The value is read and sent before registering, so the listener gets an initial volume
		// even if no setting ever changes.
		lastVolume = getNormalizedVolume();
		notifyListener();
		// attach listener
		context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
	}

	public void stopObserving() {
		context.getContentResolver().unregisterContentObserver(this);
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// check if volume has changed, if yes then notify handler
		float currentVolume = getNormalizedVolume();
		// Any Settings.System change triggers onChange, so comparing against lastVolume keeps
		// unrelated setting changes from reaching the listener.
		if (isVolumeChanged(currentVolume)) {
			lastVolume = currentVolume;
			notifyListener();
		}
	}
}
