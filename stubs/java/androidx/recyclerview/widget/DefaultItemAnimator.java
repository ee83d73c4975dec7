package androidx.recyclerview.widget;

/** Stands in for AndroidX DefaultItemAnimator: rows are not animated here. */
public class DefaultItemAnimator {
}
