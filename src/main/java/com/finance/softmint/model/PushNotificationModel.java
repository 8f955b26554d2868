/*
 * A Serializable type with no members, so serializing it writes no field data.
 */
package com.finance.softmint.model;

import java.io.Serializable;

public class PushNotificationModel implements Serializable {
}
