package de.fenbelio.interfaces.table;

import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.message.CSysMessageException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageConvertable;

/**
 * <code>ISysTable</code>
 *
 * @see ISysTableModel
 * @see ISysExtendableTable
 * @see ISysCursoredTable
 */
public interface ISysTable
    extends ISysComponent, ISysMessageConvertable, ISysCursoredTable, ISysExtendableTable
{

  /**
   * Initialisiert das TableModel gemäß des übergebenen Models.
   *
   * @param model
   * @throws CSysTableException
   */
  public void init(ISysTableModel model)
      throws CSysTableException;

  /**
   * Erzeugt ein TableModel aus einem Result, das in einer gegebenen Message
   * enthalten ist. Wenn die Message kein Result oder ein leeres Result
   * enthält, so wirde keine Exception erzeugt. In diesem Fall enthält auch
   * das Table keine Daten.
   *
   * @param msg die Message, aussdem das Result extrahiert und in das Tabellen-
   *        modell übertragen wird
   *
   * @throws CSysTableException bei allgemeinen Fehlern
   * @throws CSysMessageException speziell falls während des Zugriffs auf die
   *         Message eine Exception auftritt oder wenn die Message eine
   *         Exception enthält. In diesem Fall wird die Exception versucht
   *         zu klonen und diese als Exception zurückgegeben (falls !=
   *         CSysMessageException) oder diese durch eine CSysTableException
   *         gekapselt wird.
   */
  public void init(ISysMessage msg)
      throws CSysTableException, CSysMessageException;

}
