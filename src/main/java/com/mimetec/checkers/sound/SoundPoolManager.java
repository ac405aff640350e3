package com.mimetec.checkers.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundPoolManager
{
	public static SoundPoolManager instance;
	public static boolean muted = false;
	private int freeSlot;
	private SoundEffect[] sounds = new SoundEffect[50];
	private SoundPool soundPool;
	private int slot;
	private float volume;

	public SoundPoolManager()
	{
		instance = this;
		// At most 5 sounds play at once, on the music stream; the last argument is the sample-rate
		// quality, where 0 is the default.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		volume = 1.0F;
	}

	public final SoundPool getSoundPool()
	{
		return soundPool;
	}

	public final SoundEffect loadSound(Context context, String name)
	{
		// try loading the sound from assets
		try
		{
			AssetFileDescriptor afd = context.getAssets().openFd(name);
			int id = soundPool.load(afd, 0);
			afd.close();
			SoundEffect sound = new SoundEffect(id);

			// add to sounds array at a free slot
			freeSlot = -1;
			// Scans all 50 slots and keeps the last empty one, so new sounds fill from the top.
			for (slot = 0; slot < 50; slot++)
			{
				if (sounds[slot] == null)
					freeSlot = slot;
			}
			// When all 50 slots are taken, the sound stays loaded in the pool but null is
			// returned.
			if (freeSlot == -1)
				return null;
			sounds[freeSlot] = sound;
			return sound;
		}

		// in case of exception return null
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public final void setVolume(float value)
	{
		this.volume = value;
	}

	public final float getVolume()
	{
		return this.volume;
	}
}
