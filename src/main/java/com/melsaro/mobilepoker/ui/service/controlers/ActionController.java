package com.melsaro.mobilepoker.ui.service.controlers;

import java.io.Serializable;

/**
 * Entry point that routes named actions and their payloads to the matching controller handler.
 */
public interface ActionController {

  /**
   * Takes the controller action from the Service side and forwards it to a DefaultController.
   */
  void handleAction(String action, Serializable data);

  /**
   * Takes the controller action from the Activity side and forwards it to a DefaultController.
   */
  void handleLocalAction(String action, Serializable data);

}
