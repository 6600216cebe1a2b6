/*
 * Positions the draggable player action controls vertically and decides which drag directions are
 * allowed for the current turn. After init, the screen height must be supplied, because it sizes
 * the check/fold background and sets the drag limits. The nested Null variant ignores every call
 * and never consumes touches.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.pokerTable.MoveViewController;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public class MoveActiveCommandsController extends MoveViewController
{
	private static final double	SWIPE_BACKGROUND_HEIGHT_MULTIPLIER	= 0.5d;
	private View				playerActiveControls;
	private View				checkFoldBackground;
	/**
	 * Stays at -1 until setScreenHeight is called; the limits computed in onScreenSizeSet depend
	 * on it.
	 */
	private float				screenHeight						= -1;

	public void init(AppCompatActivity activity)
	{
		playerActiveControls = activity.findViewById(R.id.player_active_controls);
		checkFoldBackground = activity.findViewById(R.id.game_commands_check_fold_background);
		super.init(playerActiveControls);
		// Passing true also notifies the move callback once the view is reset.
		resetViewAfterAnimation(true);
	}

	public void setScreenHeight(float screenHeight)
	{
		this.screenHeight = screenHeight;
		onScreenSizeSet();
	}

	/**
	 * Centres a swipe band of half the screen height. For example, with a height of 1000 and a
	 * radius dimension of 100, the band is 500, maxTop is 500 - 250 = 250 and maxBottom is 500 +
	 * 250 - 50 = 700.
	 */
	private void onScreenSizeSet()
	{
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) checkFoldBackground.getLayoutParams();
		final int swipeHeight = getSwipeHeight();
		layoutParams.height = swipeHeight;
		checkFoldBackground.setLayoutParams(layoutParams);
		checkFoldBackground.invalidate();

		float circleRadius = playerActiveControls.getContext().getResources().getDimension(R.dimen.player_active_controls_radius);
		setMaxTop(screenHeight / 2f - swipeHeight / 2f);
		setMaxBottom(screenHeight / 2f + swipeHeight / 2f - circleRadius / 2f);
	}

	private int getSwipeHeight()
	{
		// The cast truncates, so an odd product loses its fraction.
		return (int) (screenHeight * SWIPE_BACKGROUND_HEIGHT_MULTIPLIER);
	}

	public void setup(TableData tableData)
	{
		// Earlier directions are cleared so those from a previous turn do not carry over.
		clearMoveLocations();
		// seven stud and its hi/lo only allow moving up while a bring-in is pending
		boolean isBringInVariant = tableData.getVariant() == Filters.FILTER_VARIANT_SEVEN_STUD
				|| tableData.getVariant() == Filters.FILTER_VARIANT_SEVEN_STUD_HI_LO;
		if (isBringInVariant && tableData.getPlayerTurnChangeData().isBringIn())
		{
			setMoveUp();
		}
		else
		{
			// Every other case allows both directions.
			setMoveUp();
			setMoveDown();
		}
	}

	public static class Null extends MoveActiveCommandsController
	{
		@Override
		public void init(final View moveView)
		{

		}

		@Override
		public void init(final AppCompatActivity activity)
		{

		}

		@Override
		public void setMaxTop(final float maxTop)
		{

		}

		@Override
		public void setMaxBottom(final float maxBottom)
		{

		}

		@Override
		public void setMoveUp()
		{

		}

		@Override
		public void setMoveDown()
		{

		}

		@Override
		public void clearMoveLocations()
		{

		}

		@Override
		public void setMoveViewCallback(final MoveViewController.MoveViewCallback moveViewCallback)
		{

		}

		@Override
		public boolean onTouch(final View v, final MotionEvent event)
		{
			// Returns false so the touch is left to other handlers.
			return false;
		}

		@Override
		public void resetViewAfterAnimation(final boolean notifyCallback)
		{

		}

		@Override
		public void setScreenHeight(final float height)
		{

		}
	}
}
