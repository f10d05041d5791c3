package net.branoren.takyon360.models;

/**
 * A sibling account of the signed-in student, as the sign-in answer lists it.
 */
public class Siblings {
}
