/*
 * Landscape game-controls controller that adds nothing and inherits all of its behaviour
 * unchanged.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

public class CustomizedLandscapeGameControlsViewController extends LandscapeGameControlsViewController
{
}
