package net.talravio.fire.firescreenprank;

/**
 * Actions of the rate dialog: exit ends the app, rate opens its store page.
 */
public interface Layer {
    public void exit();
    public void rate();
}
