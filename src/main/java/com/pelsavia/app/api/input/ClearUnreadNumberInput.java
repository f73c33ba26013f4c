package com.pelsavia.app.api.input;

/**
 * Body of the call that clears the unread count of the notify messages.
 */
public class ClearUnreadNumberInput extends BaseInput {

}
