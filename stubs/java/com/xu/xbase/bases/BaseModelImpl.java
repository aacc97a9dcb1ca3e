/* Stand-in for the base library com.xu.xbase (not served): the model handed to BasePresenterImpl; the app uses no member. */
package com.xu.xbase.bases;

public class BaseModelImpl<T> {
}
