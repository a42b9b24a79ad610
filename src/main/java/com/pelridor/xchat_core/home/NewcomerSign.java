package com.pelridor.xchat_core.home;

import java.io.Serializable;

/**
 * The newcomer's sign-in state (/user/newUser/list); no caller reads its fields yet.
 */
public class NewcomerSign implements Serializable {
}
