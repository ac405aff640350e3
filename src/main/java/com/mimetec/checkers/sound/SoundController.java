/*
 * Keeps sound settings and loaded effects in static fields shared across instances. The
 * constructor must run first, because it creates the SoundPoolManager and the static methods use
 * the context and manager it stores. loadSounds must run before playSound, which looks effects up
 * by integer key.
 */
package com.mimetec.checkers.sound;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class SoundController
{
	private static float musicVolume = 1.0F;
	private static Context context;
	private static SoundPoolManager manager;
	private static boolean musicMuted;
	private static HashMap sounds;

	public SoundController(Context paramContext)
	{
		manager = new SoundPoolManager();
		context = paramContext;
		SharedPreferences prefs = paramContext.getSharedPreferences("soundSettings", 0);
		// When nothing is saved, the defaults are sound on, music muted and both volumes at 1.0.
		SoundPoolManager.muted = prefs.getBoolean("soundMute", false);
		musicMuted = prefs.getBoolean("musicMute", true);
		manager.setVolume(prefs.getFloat("soundVolume", 1.0F));
		musicVolume = prefs.getFloat("musicVolume", 1.0F);
	}

	public static void resetSoundVolume()
	{
		manager.setVolume(1.0F);
		SharedPreferences prefs = context.getSharedPreferences("soundSettings", 0);
		prefs.edit().putFloat("soundVolume", 1.0F).commit();
	}

	public static void playSound(int index)
	{
		SoundEffect sound = (SoundEffect)sounds.get(index);
		if (sound != null)
			sound.play();
	}

	public static void setSoundMuted(boolean muted)
	{
		SoundPoolManager.muted = muted;
		context.getSharedPreferences("soundSettings", 0).edit().putBoolean("soundMute", muted).commit();
	}

	public static void loadSounds(int[] keys, String[] paths)
	{
		// keys[i] is paired with paths[i], so paths needs at least keys.length entries. A failed
		// load stores null, which playSound skips.
		sounds = new HashMap(keys.length);
		for (int i = 0; i < keys.length; i++)
		{
			SoundEffect effect = manager.loadSound(context, "sound/" + paths[i]);
			sounds.put(keys[i], effect);
		}
	}
}
