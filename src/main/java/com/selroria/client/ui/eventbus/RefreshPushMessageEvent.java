/*
 * Carries no fields; its type alone is the whole message subscribers receive.
 */
package com.selroria.client.ui.eventbus;

public class RefreshPushMessageEvent {
}
