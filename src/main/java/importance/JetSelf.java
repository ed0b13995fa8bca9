package importance;

public interface JetSelf {
    void ventrodorsal(float x, float y, float speedX);
    void munich(float x, float y);
    void hula(float x, float y, float speedX, float speedY);
}
