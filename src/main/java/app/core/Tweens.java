package app.core;

/** The chip and screen tweens: the same as core.Actions' moveTo, scaleTo and rotateTo. */
public class Tweens extends core.Actions {
}
