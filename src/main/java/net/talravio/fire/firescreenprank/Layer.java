package net.talravio.fire.firescreenprank;

/**
 * Contract for a drawable layer: create sets it up, render draws it.
 */
public interface Layer {
    public void create();
    public void render();
}
