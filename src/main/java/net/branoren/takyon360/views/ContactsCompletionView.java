/*
 * Token-entry text view whose tokens are Person objects, each drawn as a TextView that shows the
 * person's email. Typed text that matches no suggestion becomes a new Person built from that text,
 * and a person already among the entered tokens is rejected.
 */
package net.branoren.takyon360.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tokenautocomplete.TokenCompleteTextView;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.Person;

/**
 * Token completion view whose tokens are contacts, each shown by its email.
 */

public class ContactsCompletionView extends TokenCompleteTextView<Person> {
    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Person person) {

        LayoutInflater l = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent supplies layout parameters for the inflated view, while attachToRoot
        // false returns it unattached so the token library can place it itself.
        TextView view = (TextView)l.inflate(R.layout.contact_token, (ViewGroup)getParent(), false);
        view.setText(person.getEmail());

        return view;
    }

    @Override
    protected Person defaultObject(String completionText) {
        return new Person(completionText, completionText, 0, 0);
    }

    @Override
    public boolean shouldIgnoreToken(Person person) {
        // List.contains compares with Person.equals, so that method decides what counts as a
        // repeat.
        return getObjects().contains(person);
    }

}
