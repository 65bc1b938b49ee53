// Stand-in for the five-stars rating dialog library's listener for low ratings (not served here).
package angtrim.com.fivestarslibrary;

public interface NegativeReviewListener {
    void onNegativeReview(int stars);
}
