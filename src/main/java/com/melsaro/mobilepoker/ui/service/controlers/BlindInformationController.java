/*
 * Forwards the list of blind entries from the server unchanged to each registered BlindCallback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;

import java.util.ArrayList;

public class BlindInformationController extends DefaultController<BlindCallback> {

  @Override
  protected void handleBlindInformation(ArrayList<BlindData> m) {
    BlindCallback blindCallback;
    while ((blindCallback = iterate()) != null) {
      // Every callback gets the same list instance.
      blindCallback.blindInformation(m);
    }
  }

}
