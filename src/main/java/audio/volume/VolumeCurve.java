package audio.volume;

/** Maps the music stream's volume index to the value reported to the listener. */
public interface VolumeCurve {
	float apply(int currentIndex, int maxIndex);
}
