package audio.volume;

/** Gets the initial volume when observing starts, then each changed volume. */
public interface VolumeListener {
	void onVolumeChanged(float volume);
}
