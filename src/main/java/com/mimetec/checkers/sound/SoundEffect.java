/*
 * Plays one loaded sample on the shared pool at the manager's current volume. It returns a
 * SoundStream handle, or null when muted or when play fails.
 */
package com.mimetec.checkers.sound;

public final class SoundEffect
{
	private int soundId;
	private int streamId;
	private SoundStream stream;

	public SoundEffect(int soundId)
	{
		this.soundId = soundId;
	}

	public final SoundStream play()
	{
		if (SoundPoolManager.muted)
			return null;
		streamId = SoundPoolManager.instance.getSoundPool().play(
				soundId,
				SoundPoolManager.instance.getVolume(),
				SoundPoolManager.instance.getVolume(),
				1,
				0,
				1.0F
		);
		if (streamId == 0)
			return null;
		stream = new SoundStream(streamId, SoundPoolManager.instance.getVolume());
		return stream;
	}
}
