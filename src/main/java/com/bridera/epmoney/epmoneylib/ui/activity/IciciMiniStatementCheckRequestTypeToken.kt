/*
 * Captures the generic IciciMiniSatementCheckRequest type so Gson can deserialize the
 * mini-statement intent extra.
 */
package com.bridera.epmoney.epmoneylib.ui.activity

import com.bridera.epmoney.epmoneylib.request_model.IciciMiniSatementCheckRequest
import com.google.gson.reflect.TypeToken

internal class IciciMiniStatementCheckRequestTypeToken : TypeToken<IciciMiniSatementCheckRequest?>()
