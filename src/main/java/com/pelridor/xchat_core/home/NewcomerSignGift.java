package com.pelridor.xchat_core.home;

import java.io.Serializable;

/**
 * The reward of a newcomer's sign-in; the caller only learns that it succeeded.
 */
public class NewcomerSignGift implements Serializable {
}
