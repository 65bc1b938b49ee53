// Stand-in for the five-stars rating dialog library's listener for every rating (not served here).
package angtrim.com.fivestarslibrary;

public interface ReviewListener {
    void onReview(int stars);
}
