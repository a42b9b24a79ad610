package com.pelridor.selnerex.ui.homepartyroom

import com.google.gson.reflect.TypeToken
import com.pelridor.selnerex.ui.ludo.LudoGameInfo

/** Gson type token for [LudoGameInfo]. */
class LudoGameInfoTypeToken : TypeToken<LudoGameInfo>()
