/*
 * Plays short raw-resource sounds through one reusable MediaPlayer. A request made while another
 * clip is preparing or playing is deferred until that clip completes. Preparation is asynchronous,
 * and the clip starts from the prepared callback. The nested Null variant turns every operation
 * into a no-op.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.melsaro.mobilepoker.util.PokerUtil;

public class MediaPlayerController
{
	private static final String	TAG					= "MediaPlayerController";
	private MediaPlayer			mediaPlayer;
	/**
	 * True from prepareAsync until onPrepared; covers the gap in which isPlaying is still false
	 * but a clip is on its way.
	 */
	protected boolean			isPreparing			= false;

	private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener()
	{
		@Override
		public void onPrepared(MediaPlayer mediaPlayer)
		{
			isPreparing = false;
			mediaPlayer.start();
		}
	};

	public void init()
	{
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(onPreparedListener);
	}

	/**
	 * Does nothing before init, after release or while muted. If a clip is busy, this one is
	 * queued in the completion listener; a second request during the same clip replaces the first,
	 * so only the latest queued clip plays.
	 */
	public void setSongFromRaw(final Context context, final int rawResId)
	{
		if ((mediaPlayer != null) && !PokerUtil.getMuteStatus(context))
		{
			if (isPreparing || mediaPlayer.isPlaying())
			{
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						prepareMediaPlayer(context, rawResId);
					}
				});
			}
			else
			{
				prepareMediaPlayer(context, rawResId);
			}
		}
	}

	void prepareMediaPlayer(Context context, int rawResId)
	{
		// reset returns the player to the idle state, which setDataSource requires for a player
		// that has played before.
		mediaPlayer.reset();
		try
		{
			AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawResId);
			if (afd == null)
			{
				return;
			}

			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// Clears the queued callback so this clip's own completion does not start it again.
			mediaPlayer.setOnCompletionListener(null);
			isPreparing = true;
			mediaPlayer.prepareAsync();
		}
		catch (Exception e)
		{
			// On failure the exception is only logged, and isPreparing keeps its previous value.
			Log.d(TAG, "create failed:", e);
		}
	}

	public void release()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public static class Null extends MediaPlayerController
	{
		@Override public void init()
		{

		}

		@Override public void setSongFromRaw(final Context context, final int rawResId)
		{

		}

		@Override void prepareMediaPlayer(final Context context, final int rawResId)
		{

		}

		@Override public void release()
		{

		}
	}
}
