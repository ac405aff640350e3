/*
 * Records a started stream's id and volume, starting unpaused at rate 1.0.
 */
package com.mimetec.checkers.sound;

public final class SoundStream
{
	private int streamId;
	private boolean paused;
	private float volume;
	private float rate;

	public SoundStream(int streamId, float volume)
	{
		this.streamId = streamId;
		paused = false;
		this.volume = volume;
		rate = 1.0F;
	}
}
