package com.selroria.client.ui.home;

/** A home page floor tab (see HomeCardFragment). */
public class HomeCard5Fragment extends HomeCardFragment {
}
