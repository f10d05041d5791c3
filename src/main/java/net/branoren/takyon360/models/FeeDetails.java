package net.branoren.takyon360.models;

/**
 * The fee reminder of the sign-in answer.
 */
public class FeeDetails {
}
