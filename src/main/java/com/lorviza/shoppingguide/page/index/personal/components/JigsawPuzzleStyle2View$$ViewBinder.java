/*
 * Binds the two views JigsawPuzzleStyle2View needs from its inflated layout into its fields, and
 * clears them on unbind.
 */
package com.lorviza.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1479267.R;

/**
 * findRequiredView throws when a view is absent.
 */
public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        // The id recycerview feeds the field recyclerView; the quoted name only labels the error
        // message.
        view = finder.findRequiredView(source, R.id.recycerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so a later setBackgroundColor on the target throws.
        target.root = null;
        target.recyclerView = null;
    }
}
