// Stand-in for Play review's ReviewInfo: what a review request gives back.
package app.review;

public abstract class ReviewFlowData {
}
